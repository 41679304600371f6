/* Stand-in: com.google.zxing.Reader under its minified name (a = decode, b = reset). */
package f4;

import java.util.Map;

public interface k_2 {
    m_2 a(b_2 image, Map hints) throws c_2, e_2, i_2;

    void b();
}
