// Stand-in for the B4J runtime class of this name: runs a class's subs by name through reflection.
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class BA {
    public HashMap<String, Method> htSubs;
    public Object sender;
    public Exception lastException;
    private final Object eventsTarget;

    protected BA(Object eventsTarget) {
        this.eventsTarget = eventsTarget;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Maps each sub of the class, by its name without the leading "_" in lower case, to its method. */
    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
        }
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) throws Exception {
        String sub = event.toLowerCase();
        if (eventsTarget instanceof SubDelegator) {
            Object result = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
            if (result != SubDelegator.SubNotFound) return result;
        }
        Method m = htSubs.get(sub);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        return m.invoke(eventsTarget, params);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static String NumberToString(double value) {
        return value == (long) value ? Long.toString((long) value) : Double.toString(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String TypeToString(Object o, boolean isB4XType) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append(f.getName()).append("=?");
            }
        }
        return sb.append(']').toString();
    }
}
