/*
 * Lets Java code read and write each slot of a native colour-management struct and call through
 * its function-pointer slots. Every slot has a VarHandle getter, plain and indexed $get and $set
 * methods, and an indexed form that steps index*sizeof() bytes for arrays of structs. The
 * function-pointer slots also get a method that reads the pointer and wraps it with the ofAddress
 * of a typed jpegxl_cms_*_func interface. Layout and handles come from CmsInterfaceLayouts for the
 * earlier slots and from CmsInterfaceFieldsAndSize for get_dst_buf onward.
 */
package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * Static accessors for a native colour-management interface struct: two opaque data pointers plus
 * six function pointers for the stages.
 */
public class JxlCmsInterface {

    /**
     * sizeof(), allocate and every indexed accessor depend on this layout's byte size.
     */
    public static MemoryLayout $LAYOUT() {
        return CmsInterfaceLayouts.CMS_INTERFACE_LAYOUT;
    }
    public static VarHandle set_fields_data$VH() {
        return CmsInterfaceLayouts.SET_FIELDS_DATA_VAR_HANDLE;
    }
    /**
     * set_fields_data is a plain data pointer. Unlike the function slots, it has no method that
     * wraps it as a callable, so callers only read or store its address.
     */
    public static MemorySegment set_fields_data$get(MemorySegment seg) {
        return (MemorySegment)CmsInterfaceLayouts.SET_FIELDS_DATA_VAR_HANDLE.get(seg);
    }
    public static void set_fields_data$set( MemorySegment seg, MemorySegment x) {
        CmsInterfaceLayouts.SET_FIELDS_DATA_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment set_fields_data$get(MemorySegment seg, long index) {
        return (MemorySegment)CmsInterfaceLayouts.SET_FIELDS_DATA_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void set_fields_data$set(MemorySegment seg, long index, MemorySegment x) {
        CmsInterfaceLayouts.SET_FIELDS_DATA_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle set_fields_from_icc$VH() {
        return CmsInterfaceLayouts.SET_FIELDS_FROM_ICC_VAR_HANDLE;
    }
    /**
     * Returns the stored function pointer as a raw segment. Pass it to the typed wrapper below to
     * call it.
     */
    public static MemorySegment set_fields_from_icc$get(MemorySegment seg) {
        return (MemorySegment)CmsInterfaceLayouts.SET_FIELDS_FROM_ICC_VAR_HANDLE.get(seg);
    }
    public static void set_fields_from_icc$set( MemorySegment seg, MemorySegment x) {
        CmsInterfaceLayouts.SET_FIELDS_FROM_ICC_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment set_fields_from_icc$get(MemorySegment seg, long index) {
        return (MemorySegment)CmsInterfaceLayouts.SET_FIELDS_FROM_ICC_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void set_fields_from_icc$set(MemorySegment seg, long index, MemorySegment x) {
        CmsInterfaceLayouts.SET_FIELDS_FROM_ICC_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Reads set_fields_from_icc and wraps it with jpegxl_cms_set_fields_from_icc_func.ofAddress.
     * The scope passed in controls how long the returned callable may be used.
     */
    public static jpegxl_cms_set_fields_from_icc_func set_fields_from_icc (MemorySegment segment, Arena scope) {
        return jpegxl_cms_set_fields_from_icc_func.ofAddress(set_fields_from_icc$get(segment), scope);
    }
    public static VarHandle init_data$VH() {
        return CmsInterfaceLayouts.INIT_DATA_VAR_HANDLE;
    }
    public static MemorySegment init_data$get(MemorySegment seg) {
        return (MemorySegment)CmsInterfaceLayouts.INIT_DATA_VAR_HANDLE.get(seg);
    }
    public static void init_data$set( MemorySegment seg, MemorySegment x) {
        CmsInterfaceLayouts.INIT_DATA_VAR_HANDLE.set(seg, x);
    }
    /**
     * For a segment that holds several structs, index k reads the struct that starts at byte
     * k*sizeof().
     */
    public static MemorySegment init_data$get(MemorySegment seg, long index) {
        return (MemorySegment)CmsInterfaceLayouts.INIT_DATA_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void init_data$set(MemorySegment seg, long index, MemorySegment x) {
        CmsInterfaceLayouts.INIT_DATA_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle init$VH() {
        return CmsInterfaceLayouts.INIT_VAR_HANDLE;
    }
    public static MemorySegment init$get(MemorySegment seg) {
        return (MemorySegment)CmsInterfaceLayouts.INIT_VAR_HANDLE.get(seg);
    }
    public static void init$set( MemorySegment seg, MemorySegment x) {
        CmsInterfaceLayouts.INIT_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment init$get(MemorySegment seg, long index) {
        return (MemorySegment)CmsInterfaceLayouts.INIT_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void init$set(MemorySegment seg, long index, MemorySegment x) {
        CmsInterfaceLayouts.INIT_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Wraps the init slot as a jpegxl_cms_init_func bound to scope. The init_data slot above gets
     * no such wrapper.
     */
    public static jpegxl_cms_init_func init (MemorySegment segment, Arena scope) {
        return jpegxl_cms_init_func.ofAddress(init$get(segment), scope);
    }
    public static VarHandle get_src_buf$VH() {
        return CmsInterfaceLayouts.GET_SRC_BUF_VAR_HANDLE;
    }
    public static MemorySegment get_src_buf$get(MemorySegment seg) {
        return (MemorySegment)CmsInterfaceLayouts.GET_SRC_BUF_VAR_HANDLE.get(seg);
    }
    public static void get_src_buf$set( MemorySegment seg, MemorySegment x) {
        CmsInterfaceLayouts.GET_SRC_BUF_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment get_src_buf$get(MemorySegment seg, long index) {
        return (MemorySegment)CmsInterfaceLayouts.GET_SRC_BUF_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void get_src_buf$set(MemorySegment seg, long index, MemorySegment x) {
        CmsInterfaceLayouts.GET_SRC_BUF_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * get_src_buf and get_dst_buf share the jpegxl_cms_get_buffer_func type, so a single interface
     * serves both slots.
     */
    public static jpegxl_cms_get_buffer_func get_src_buf (MemorySegment segment, Arena scope) {
        return jpegxl_cms_get_buffer_func.ofAddress(get_src_buf$get(segment), scope);
    }
    public static VarHandle get_dst_buf$VH() {
        // From this slot on, handles come from CmsInterfaceFieldsAndSize instead of
        // CmsInterfaceLayouts. Both holders must describe the same struct layout.
        return CmsInterfaceFieldsAndSize.GET_DST_BUF_VAR_HANDLE;
    }
    public static MemorySegment get_dst_buf$get(MemorySegment seg) {
        return (MemorySegment)CmsInterfaceFieldsAndSize.GET_DST_BUF_VAR_HANDLE.get(seg);
    }
    public static void get_dst_buf$set( MemorySegment seg, MemorySegment x) {
        CmsInterfaceFieldsAndSize.GET_DST_BUF_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment get_dst_buf$get(MemorySegment seg, long index) {
        return (MemorySegment)CmsInterfaceFieldsAndSize.GET_DST_BUF_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void get_dst_buf$set(MemorySegment seg, long index, MemorySegment x) {
        CmsInterfaceFieldsAndSize.GET_DST_BUF_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    public static jpegxl_cms_get_buffer_func get_dst_buf (MemorySegment segment, Arena scope) {
        return jpegxl_cms_get_buffer_func.ofAddress(get_dst_buf$get(segment), scope);
    }
    public static VarHandle run$VH() {
        return CmsInterfaceFieldsAndSize.RUN_VAR_HANDLE;
    }
    public static MemorySegment run$get(MemorySegment seg) {
        return (MemorySegment)CmsInterfaceFieldsAndSize.RUN_VAR_HANDLE.get(seg);
    }
    public static void run$set( MemorySegment seg, MemorySegment x) {
        CmsInterfaceFieldsAndSize.RUN_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment run$get(MemorySegment seg, long index) {
        return (MemorySegment)CmsInterfaceFieldsAndSize.RUN_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void run$set(MemorySegment seg, long index, MemorySegment x) {
        CmsInterfaceFieldsAndSize.RUN_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Reads the run slot and returns it as a jpegxl_cms_run_func bound to scope.
     */
    public static jpegxl_cms_run_func run (MemorySegment segment, Arena scope) {
        return jpegxl_cms_run_func.ofAddress(run$get(segment), scope);
    }
    public static VarHandle destroy$VH() {
        return CmsInterfaceFieldsAndSize.DESTROY_VAR_HANDLE;
    }
    public static MemorySegment destroy$get(MemorySegment seg) {
        return (MemorySegment)CmsInterfaceFieldsAndSize.DESTROY_VAR_HANDLE.get(seg);
    }
    public static void destroy$set( MemorySegment seg, MemorySegment x) {
        CmsInterfaceFieldsAndSize.DESTROY_VAR_HANDLE.set(seg, x);
    }
    public static MemorySegment destroy$get(MemorySegment seg, long index) {
        return (MemorySegment)CmsInterfaceFieldsAndSize.DESTROY_VAR_HANDLE.get(seg.asSlice(index*sizeof()));
    }
    public static void destroy$set(MemorySegment seg, long index, MemorySegment x) {
        CmsInterfaceFieldsAndSize.DESTROY_VAR_HANDLE.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Reads the destroy slot and returns it as a jpegxl_cms_destroy_func bound to scope.
     */
    public static jpegxl_cms_destroy_func destroy (MemorySegment segment, Arena scope) {
        return jpegxl_cms_destroy_func.ofAddress(destroy$get(segment), scope);
    }

    /**
     * Used as the stride by every indexed accessor, so it must be the size of one whole struct.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    /**
     * Allocates len contiguous structs in a single sequence layout. A len of 0 gives an empty
     * segment.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }

    /**
     * Passes the address with a count of 1 and the caller's arena to RuntimeHelper.asArray.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
