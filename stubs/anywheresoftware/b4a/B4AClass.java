// Stand-in for the B4J runtime interface of this name: the base of a B4J class.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
