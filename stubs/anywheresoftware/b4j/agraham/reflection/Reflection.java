// Stand-in for the B4J reflection library class of this name: creates objects and runs methods by name.
package anywheresoftware.b4j.agraham.reflection;

public class Reflection {
    public Object Target;

    public Object CreateObject2(String className, Object[] args, String[] typeNames) throws Exception {
        return Class.forName(className).getConstructor(types(typeNames)).newInstance(args);
    }

    public Object RunMethod4(String method, Object[] args, String[] typeNames) throws Exception {
        return Target.getClass().getMethod(method, types(typeNames)).invoke(Target, args);
    }

    private static Class<?>[] types(String[] typeNames) throws ClassNotFoundException {
        Class<?>[] types = new Class<?>[typeNames.length];
        for (int i = 0; i < types.length; i++) types[i] = Class.forName(typeNames[i]);
        return types;
    }
}
