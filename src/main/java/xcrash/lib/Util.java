/*
 * Declares a final class with no members that outside code cannot instantiate.
 */
package xcrash.lib;

public final class Util {

    /**
     * Being private, this constructor stops other classes from creating instances.
     */
    private Util() {}
}
