// Stand-in for the B4J runtime class of this name: the class only creates it.
package anywheresoftware.b4j.objects;

/**
 * Has no members in this stub, unlike the B4J class of this name.
 */
public class JFX {
}
