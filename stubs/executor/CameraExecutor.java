/* Stand-in: java.util.concurrent.Executor under an invented name. */
package executor;

import java.util.concurrent.Executor;

public interface CameraExecutor extends Executor {
}
