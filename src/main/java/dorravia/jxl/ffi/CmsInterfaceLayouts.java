/*
 * Describes the native CMS interface struct as eight consecutive pointer fields and exposes var
 * handles for reading and writing the first five. Each handle is fixed to offset zero of the
 * segment passed in. CmsInterfaceFieldsAndSize builds handles for get_dst_buf, run and destroy
 * from this same layout, so the field names here are also the lookup keys there.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.StructLayout;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Memory layouts and var handles for the CMS interface structure.
 *
 * <p>This class contains the struct layout for the colour management system interface,
 * along with var handles for its fields.
 */
final class CmsInterfaceLayouts {

    private CmsInterfaceLayouts() {
    }

    // jpegxl_cms_interface struct (8 pointer fields)
    // =========================================================================
    static final StructLayout CMS_INTERFACE_LAYOUT = MemoryLayout.structLayout(
        RuntimeHelper.POINTER.withName("set_fields_data"),
        RuntimeHelper.POINTER.withName("set_fields_from_icc"),
        RuntimeHelper.POINTER.withName("init_data"),
        RuntimeHelper.POINTER.withName("init"),
        RuntimeHelper.POINTER.withName("get_src_buf"),
        RuntimeHelper.POINTER.withName("get_dst_buf"),
        RuntimeHelper.POINTER.withName("run"),
        RuntimeHelper.POINTER.withName("destroy")
    ).withName("");

    /**
     * Each handle fixes the base offset coordinate to 0L, so callers pass only the struct segment;
     * set_fields_data is the first slot, at offset zero.
     */
    static final VarHandle SET_FIELDS_DATA_VAR_HANDLE = MethodHandles.insertCoordinates(CMS_INTERFACE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("set_fields_data")), 1, 0L);

    static final VarHandle SET_FIELDS_FROM_ICC_VAR_HANDLE = MethodHandles.insertCoordinates(CMS_INTERFACE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("set_fields_from_icc")), 1, 0L);

    static final VarHandle INIT_DATA_VAR_HANDLE = MethodHandles.insertCoordinates(CMS_INTERFACE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("init_data")), 1, 0L);

    /**
     * init is the fourth slot, three pointer widths from the start, so reordering the layout
     * fields would silently move it.
     */
    static final VarHandle INIT_VAR_HANDLE = MethodHandles.insertCoordinates(CMS_INTERFACE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("init")), 1, 0L);

    static final VarHandle GET_SRC_BUF_VAR_HANDLE = MethodHandles.insertCoordinates(CMS_INTERFACE_LAYOUT.varHandle(
        MemoryLayout.PathElement.groupElement("get_src_buf")), 1, 0L);

}
