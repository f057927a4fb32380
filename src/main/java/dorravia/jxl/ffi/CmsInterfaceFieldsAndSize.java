package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Var handles and layouts for CMS callback fields and image dimension data.
 *
 * <p>This class continues the CMS interface definition started in {@link CmsInterfaceLayouts}
 * with additional field var handles and the image size structure layout.
 */
final class CmsInterfaceFieldsAndSize {

    /**
     * Holds only static layouts and handles, so it is never instantiated.
     */
    private CmsInterfaceFieldsAndSize() {
    }

    static final VarHandle GET_DST_BUF_VAR_HANDLE = MethodHandles.insertCoordinates(CmsInterfaceLayouts.CMS_INTERFACE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("get_dst_buf")), 1, 0L);

    static final VarHandle RUN_VAR_HANDLE = MethodHandles.insertCoordinates(CmsInterfaceLayouts.CMS_INTERFACE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("run")), 1, 0L);

    static final VarHandle DESTROY_VAR_HANDLE = MethodHandles.insertCoordinates(CmsInterfaceLayouts.CMS_INTERFACE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("destroy")), 1, 0L);

    /**
     * Two ints with no padding make an 8-byte struct, with xsize at offset 0 and ysize at 4.
     */
    static final StructLayout IMAGE_SIZE_LAYOUT = MemoryLayout.structLayout(
        ValueLayout.JAVA_INT.withName("xsize"),
        ValueLayout.JAVA_INT.withName("ysize")
    ).withName("");

    /**
     * Access goes through the struct layout, so a memory segment of at least 8 bytes is needed.
     */
    static final VarHandle XSIZE_VAR_HANDLE = MethodHandles.insertCoordinates(IMAGE_SIZE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("xsize")), 1, 0L);

    static final VarHandle YSIZE_VAR_HANDLE = MethodHandles.insertCoordinates(IMAGE_SIZE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("ysize")), 1, 0L);

}
