/*
 * Exposes JxlMemoryManagerStruct's static accessors under the typedef name, and its private
 * constructor blocks instantiation from outside.
 */
package dorravia.jxl.ffi;

public final class JxlMemoryManager extends JxlMemoryManagerStruct {
    private JxlMemoryManager() {}
}
