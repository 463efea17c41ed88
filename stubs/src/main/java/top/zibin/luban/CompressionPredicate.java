/*
 * Stand-in for Luban (top.zibin.luban), written from the app's callers: decides per path whether the
 * image is compressed (true) or handed back as it is (false).
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
