// Stand-in for a Firebase internal (renamed); no live code reaches it.
package completion;

public interface CompletionListener {
    void onComplete(Exception e);
}
