// Stand-in for an OkHttp internal (renamed package rm) (Response); no live code reaches it.
package rm;

public class a0_2 {
}
