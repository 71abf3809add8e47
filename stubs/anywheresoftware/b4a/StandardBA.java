// Stand-in for the B4J runtime class of this name: the BA that a class creates for itself.
package anywheresoftware.b4a;

public class StandardBA extends BA {
    public StandardBA(String packageName, String className, Object eventsTarget) {
        super(eventsTarget);
    }
}
