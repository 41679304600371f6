/* Stand-in: the R8-merged class Q2.r_2 in its Room role, androidx.room.EntityUpsertionAdapter (kind 14), and in its ZXing role, com.google.zxing.datamatrix.detector.Detector; ZXing keeps
   the steps the reader calls private (s = transitionsBetween, n = isValid, r = shiftPoint, p = moveAway), so each hands
   on to the real one by reflection. */
package Q2;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.google.zxing.datamatrix.detector.Detector;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import f4.i_2;
import f4.o_2;

public final class r_2 {
    private static final Method TRANSITIONS_BETWEEN = open("transitionsBetween", ResultPoint.class, ResultPoint.class);
    private static final Method IS_VALID = open("isValid", ResultPoint.class);
    private static final Method SHIFT_POINT = open("shiftPoint", ResultPoint.class, ResultPoint.class, int.class);
    private static final Method MOVE_AWAY = open("moveAway", ResultPoint.class, float.class, float.class);

    public final Detector detector;
    /** The real detector's white rectangle detector, as k4.a_2. */
    public final Object N;

    /** The real upsertion adapter (Room role); null in the ZXing role. */
    public final EntityUpsertionAdapter upsertion;

    /**
     * The kind argument is ignored; the Room role always builds an EntityUpsertionAdapter from
     * only the insertion and update adapters.
     */
    public r_2(EntityInsertionAdapter insert, int kind, EntityDeletionOrUpdateAdapter update) {
        detector = null;
        N = null;
        upsertion = new EntityUpsertionAdapter(insert, update);
    }

    public void upsert(Object entity) {
        upsertion.upsert(entity);
    }

    public r_2(j4.b_2 image) throws i_2 {
        upsertion = null;
        try {
            detector = new Detector(image.matrix);
            N = new k4.a_2((WhiteRectangleDetector) open(Detector.class.getDeclaredField("rectangleDetector")).get(detector));
        } catch (NotFoundException e) {
            throw new i_2(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public int s(o_2 from, o_2 to) {
        return (Integer) call(TRANSITIONS_BETWEEN, detector, from, to);
    }

    public boolean n(o_2 point) {
        return (Boolean) call(IS_VALID, detector, point);
    }

    /**
     * The real shiftPoint and moveAway return a ResultPoint; here only its x and y are copied into
     * a new o_2.
     */
    public static o_2 r(o_2 point, o_2 to, int div) {
        return point((ResultPoint) call(SHIFT_POINT, null, point, to, div));
    }

    public static o_2 p(o_2 point, float fromX, float fromY) {
        return point((ResultPoint) call(MOVE_AWAY, null, point, fromX, fromY));
    }

    private static o_2 point(ResultPoint point) {
        return new o_2(point.getX(), point.getY());
    }

    private static Method open(String name, Class<?>... types) {
        try {
            return open(Detector.class.getDeclaredMethod(name, types));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }

    private static Object call(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // A runtime exception from the real method comes through unchanged, as a direct call
            // would give; any other cause reaches callers wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
