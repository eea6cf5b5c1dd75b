// Stand-in for an OkHttp internal (renamed package rm) (RealCall); no live code reaches it.
package rm;

public class h_2 {
    public final Transmitter c = new Transmitter();

    public static class Transmitter {
        public boolean isCanceled;
    }

    public static class a_2 {
        public static class a {
            public h_2 this$0;
        }
    }
}
