package dorravia.jxl.ffi;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * Static accessors for a native colour-management interface struct: two opaque data pointers plus
 * five function pointers for the stages.
 */
public class JxlCmsInterface {

    public static MemoryLayout $LAYOUT() {
        return constants$6.const$0;
    }
    /**
     * set_fields_data is a raw pointer with no wrapper; it is the data pointer that goes with
     * set_fields_from_icc.
     */
    public static VarHandle set_fields_data$VH() {
        return constants$6.const$1;
    }
    public static MemorySegment set_fields_data$get(MemorySegment seg) {
        return (MemorySegment)constants$6.const$1.get(seg);
    }
    public static void set_fields_data$set( MemorySegment seg, MemorySegment x) {
        constants$6.const$1.set(seg, x);
    }
    public static MemorySegment set_fields_data$get(MemorySegment seg, long index) {
        return (MemorySegment)constants$6.const$1.get(seg.asSlice(index*sizeof()));
    }
    public static void set_fields_data$set(MemorySegment seg, long index, MemorySegment x) {
        constants$6.const$1.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle set_fields_from_icc$VH() {
        return constants$6.const$2;
    }
    public static MemorySegment set_fields_from_icc$get(MemorySegment seg) {
        return (MemorySegment)constants$6.const$2.get(seg);
    }
    public static void set_fields_from_icc$set( MemorySegment seg, MemorySegment x) {
        constants$6.const$2.set(seg, x);
    }
    public static MemorySegment set_fields_from_icc$get(MemorySegment seg, long index) {
        return (MemorySegment)constants$6.const$2.get(seg.asSlice(index*sizeof()));
    }
    public static void set_fields_from_icc$set(MemorySegment seg, long index, MemorySegment x) {
        constants$6.const$2.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Wraps the stored ICC-parsing function pointer; its lifetime follows the given arena, and a
     * null field fails only when the wrapper is called.
     */
    public static jpegxl_cms_set_fields_from_icc_func set_fields_from_icc (MemorySegment segment, Arena scope) {
        return jpegxl_cms_set_fields_from_icc_func.ofAddress(set_fields_from_icc$get(segment), scope);
    }
    /**
     * init_data is the opaque pointer that goes with init; it is exposed only as a raw segment.
     */
    public static VarHandle init_data$VH() {
        return constants$6.const$3;
    }
    public static MemorySegment init_data$get(MemorySegment seg) {
        return (MemorySegment)constants$6.const$3.get(seg);
    }
    public static void init_data$set( MemorySegment seg, MemorySegment x) {
        constants$6.const$3.set(seg, x);
    }
    public static MemorySegment init_data$get(MemorySegment seg, long index) {
        return (MemorySegment)constants$6.const$3.get(seg.asSlice(index*sizeof()));
    }
    public static void init_data$set(MemorySegment seg, long index, MemorySegment x) {
        constants$6.const$3.set(seg.asSlice(index*sizeof()), x);
    }
    public static VarHandle init$VH() {
        return constants$6.const$4;
    }
    public static MemorySegment init$get(MemorySegment seg) {
        return (MemorySegment)constants$6.const$4.get(seg);
    }
    public static void init$set( MemorySegment seg, MemorySegment x) {
        constants$6.const$4.set(seg, x);
    }
    public static MemorySegment init$get(MemorySegment seg, long index) {
        return (MemorySegment)constants$6.const$4.get(seg.asSlice(index*sizeof()));
    }
    public static void init$set(MemorySegment seg, long index, MemorySegment x) {
        constants$6.const$4.set(seg.asSlice(index*sizeof()), x);
    }
    public static jpegxl_cms_init_func init (MemorySegment segment, Arena scope) {
        return jpegxl_cms_init_func.ofAddress(init$get(segment), scope);
    }
    public static VarHandle get_src_buf$VH() {
        return constants$6.const$5;
    }
    public static MemorySegment get_src_buf$get(MemorySegment seg) {
        return (MemorySegment)constants$6.const$5.get(seg);
    }
    public static void get_src_buf$set( MemorySegment seg, MemorySegment x) {
        constants$6.const$5.set(seg, x);
    }
    public static MemorySegment get_src_buf$get(MemorySegment seg, long index) {
        return (MemorySegment)constants$6.const$5.get(seg.asSlice(index*sizeof()));
    }
    public static void get_src_buf$set(MemorySegment seg, long index, MemorySegment x) {
        constants$6.const$5.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * get_src_buf and get_dst_buf share the buffer-function interface type, so one wrapper type
     * serves both fields.
     */
    public static jpegxl_cms_get_buffer_func get_src_buf (MemorySegment segment, Arena scope) {
        return jpegxl_cms_get_buffer_func.ofAddress(get_src_buf$get(segment), scope);
    }
    /**
     * The handles for this struct span two constants holders; the field order here must match the
     * layout's field order.
     */
    public static VarHandle get_dst_buf$VH() {
        return constants$7.const$0;
    }
    public static MemorySegment get_dst_buf$get(MemorySegment seg) {
        return (MemorySegment)constants$7.const$0.get(seg);
    }
    public static void get_dst_buf$set( MemorySegment seg, MemorySegment x) {
        constants$7.const$0.set(seg, x);
    }
    public static MemorySegment get_dst_buf$get(MemorySegment seg, long index) {
        return (MemorySegment)constants$7.const$0.get(seg.asSlice(index*sizeof()));
    }
    public static void get_dst_buf$set(MemorySegment seg, long index, MemorySegment x) {
        constants$7.const$0.set(seg.asSlice(index*sizeof()), x);
    }
    public static jpegxl_cms_get_buffer_func get_dst_buf (MemorySegment segment, Arena scope) {
        return jpegxl_cms_get_buffer_func.ofAddress(get_dst_buf$get(segment), scope);
    }
    public static VarHandle run$VH() {
        return constants$7.const$1;
    }
    public static MemorySegment run$get(MemorySegment seg) {
        return (MemorySegment)constants$7.const$1.get(seg);
    }
    public static void run$set( MemorySegment seg, MemorySegment x) {
        constants$7.const$1.set(seg, x);
    }
    public static MemorySegment run$get(MemorySegment seg, long index) {
        return (MemorySegment)constants$7.const$1.get(seg.asSlice(index*sizeof()));
    }
    public static void run$set(MemorySegment seg, long index, MemorySegment x) {
        constants$7.const$1.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Wraps the stored run function pointer, with the same arena-bound lifetime as the other
     * wrappers.
     */
    public static jpegxl_cms_run_func run (MemorySegment segment, Arena scope) {
        return jpegxl_cms_run_func.ofAddress(run$get(segment), scope);
    }
    public static VarHandle destroy$VH() {
        return constants$7.const$2;
    }
    public static MemorySegment destroy$get(MemorySegment seg) {
        return (MemorySegment)constants$7.const$2.get(seg);
    }
    public static void destroy$set( MemorySegment seg, MemorySegment x) {
        constants$7.const$2.set(seg, x);
    }
    public static MemorySegment destroy$get(MemorySegment seg, long index) {
        return (MemorySegment)constants$7.const$2.get(seg.asSlice(index*sizeof()));
    }
    public static void destroy$set(MemorySegment seg, long index, MemorySegment x) {
        constants$7.const$2.set(seg.asSlice(index*sizeof()), x);
    }
    public static jpegxl_cms_destroy_func destroy (MemorySegment segment, Arena scope) {
        return jpegxl_cms_destroy_func.ofAddress(destroy$get(segment), scope);
    }

    /**
     * Element stride used by the indexed accessors, padding included.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }

    /**
     * Views a native pointer as a single interface struct that stays valid only while arena is
     * open.
     */
    public static MemorySegment ofAddress(MemorySegment addr, Arena arena) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, arena); }
}
