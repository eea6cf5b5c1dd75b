// Stand-in for a Firebase internal (renamed); no job reaches it.
package completion;

public interface CompletionListener {
    void onComplete(Exception e);
}
