// Stand-in for an OkHttp internal (renamed package rm) (Response); no job reaches it.
package rm;

public class a0_2 {
}
