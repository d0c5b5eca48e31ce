/*
 * Under Robolectric, PdfDocument's native methods are replaced so that PDF export can run in
 * tests. startPage allocates a bitmap of the page's size, keeps it in pages, and returns a Page
 * whose Canvas draws into that bitmap. finishPage does nothing, so writeTo reads each bitmap as it
 * was last drawn. writeTo builds the whole file in memory: a catalog, a page tree, and three
 * objects per page, in the order the pages were started. Then it writes a cross-reference table
 * built from the byte offsets that obj records, and finally copies the bytes to out.
 */
package com.zalleno.callebex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream

/**
 * PdfDocument without its native part (missing under Robolectric): each page draws into a Bitmap,
 * and writeTo writes the pages into a PDF file, one RGB image per page.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * The index in this list is the page's position in the PDF, and it also fixes the page's
     * object numbers in writeTo.
     */
    private val pages = mutableListOf<Bitmap>()

    /** Skips the native document and its close guard. */
    @Implementation
    protected fun __constructor__() {}

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).also { pages += it }
        // The Page constructor is not public, so it is called through reflection with the new
        // Canvas and the given PageInfo.
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)),
            ClassParameter.from(PdfDocument.PageInfo::class.java, info),
        )
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {}


    @Implementation
    protected fun writeTo(out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        // The object number is the list size after the offset is added, so the first call writes
        // object 1. The offset is taken before any bytes are written, because the xref entry must
        // point at the "N 0 obj" line.
        fun obj(dictionary: String, stream: ByteArray? = null) {
            offsets += pdf.size()
            pdf.write("${offsets.size} 0 obj\n$dictionary\n".toByteArray())
            if (stream != null) pdf.write("stream\n".toByteArray() + stream + "\nendstream\n".toByteArray())
            pdf.write("endobj\n".toByteArray())
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        // Object 1 is the catalog and object 2 is this tree; each page then uses three objects
        // (Page, image, content), so page i's Page object is 3 + 3i. For example, two pages give
        // [3 0 R 6 0 R].
        obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + 3 * it} 0 R" }}] /Count ${pages.size} >>")
        pages.forEachIndexed { index, bitmap ->
            val (w, h) = bitmap.width to bitmap.height
            val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
            // Byte index it reads pixel it / 3, shifted right by 16, 8 or 0 for R, G or B; toByte
            // keeps the low 8 bits and alpha is dropped. For pixel 0xFF336699, bytes 0..2 are
            // 0x33, 0x66 and 0x99.
            val rgb = ByteArray(w * h * 3) { (pixels[it / 3] shr (16 - 8 * (it % 3))).toByte() }
            // use closes the DeflaterOutputStream, which finishes the zlib stream that
            // /FlateDecode expects before the bytes are taken.
            val image = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(rgb) } }.toByteArray()
            // Maps the image's unit square onto the full w×h page from the origin.
            val content = "q $w 0 0 $h 0 0 cm /Im Do Q".toByteArray()
            // The image and the content stream are the two objects written right after this one,
            // at 4 + 3i and 5 + 3i.
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im ${4 + 3 * index} 0 R >> >> /Contents ${5 + 3 * index} 0 R >>")
            obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${image.size} >>", image)
            obj("<< /Length ${content.size} >>", content)
        }
        // The xref table starts here, and startxref must give this byte offset.
        val xref = pdf.size()
        // Entry 0 is the free-list head, so the count and /Size are one more than the number of
        // objects.
        pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        // Each entry is a zero-padded 10-digit offset, generation 00000, and " n \n", which keeps
        // every entry at 20 bytes.
        offsets.forEach { pdf.write("%010d 00000 n \n".format(it).toByteArray()) }
        pdf.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        pdf.writeTo(out)
    }
}
