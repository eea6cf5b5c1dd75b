// Stand-in for an OkHttp internal (renamed package rm) (Callback); no live code reaches it.
package rm;

import java.io.IOException;

public interface d_2 {
    void a(h_2 call, IOException e);

    void b(h_2 call, a0_2 response);
}
