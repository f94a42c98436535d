package app.module

import android.app.Activity
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaCrypto
import android.os.Build
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.util.SparseIntArray
import android.view.Surface

import androidx.appcompat.widget.x_2

import com.bumptech.glide.load.EncodeStrategy
import com.google.common.base.Preconditions
import com.pedrogomez.renderers.ListAdapteeCollection

import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.orderline.OrderLineCalculator
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment

import java.io.File
import java.io.IOException

import kotlin.math.max
import kotlin.math.min

import app.cart.model.CarouselItem
import app.cart.model.TitledItemsRenderable
import app.cart.model.VideoItem
import renderable2.FullWidthRenderable
import app.cart.model.Renderable

import errors.CoroutineErrors
import qh.c_2

import k5.g_2
import m5.q_2
import v0.u_2
import w1.m_2

/**
 * Several interfaces are served by one class. Most members here return fixed values or do nothing.
 */
public class DefaultCodecSupport : w1.r_2, w1.j_2, k5.i, z5.h_2 {
  public fun onActivityAttached(activity: Activity): Unit {
  }

  public override fun a(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

  public override fun b(callback: z5.j_2): Unit {
  }

  /**
   * True only for the "secure-playback" suffix together with "video/avc". The capabilities are not
   * read.
   */
  public override fun c(
    secureDecoderSuffix: String,
    mimeType: String,
    capabilities: MediaCodecInfo.CodecCapabilities,
  ): Boolean = "secure-playback" == secureDecoderSuffix && "video/avc" == mimeType

  /**
   * Creates, configures and starts a codec from config. If configure or start throws, the codec is
   * released before rethrowing so it is not leaked. If createCodec itself throws, codec is still
   * null and nothing is released.
   */
  public override fun d(config: x_2): w1.k_2 {
    var codec: MediaCodec? = null
    var codecAdapter: w1.i?
    try {
      codec = createCodec(config)
      Trace.beginSection("configureCodec")
      // Flag 8 is used only when there is no output surface, h is set and the API level is 35 or
      // higher. Otherwise the flag is 0.
      val surface: Surface? = config.d as Surface?
      val flags: Int = if (surface == null && (config.a as m_2).h && Build.VERSION.SDK_INT >=
          35) {
        8
      } else {
        0
      }
      codec.configure(config.b as
          android.media.MediaFormat, surface, config.e as
          MediaCrypto?, flags)
      Trace.endSection()
      Trace.beginSection("startCodec")
      codec.start()
      Trace.endSection()
      codecAdapter = config.f as w1.i
      return w1.u_2(codec, codecAdapter)
    } catch (e: IOException) {
      codec?.release()
      throw e
    } catch (e: RuntimeException) {
      codec?.release()
      throw e
    }
  }

  public override fun e(mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean =
      false

  public override fun f(): Int = MediaCodecList.getCodecCount()

  public override fun g(callback: z5.j_2): Unit {
    // Unlike b, which ignores the callback, g calls onStart at once.
    callback.onStart()
  }

  // Writes the drawable's raw data to the given file.
  public override fun h(data: Any, file: File, options: g_2): Boolean {
    // The read-only view has its own position, so writing it to the file leaves the source buffer
    // unchanged. Only an IOException becomes false; other exceptions propagate.
    val drawable = (data as q_2).get() as x5.b_2
    return try {
      g6.b_2.d((drawable.a.b as x5.e_2).a.d.asReadOnlyBuffer(), file)
      true
    } catch (e: IOException) {
      false
    }
  }

  public override fun i(): Boolean = false

  public override fun l(options: g_2): EncodeStrategy = EncodeStrategy.SOURCE

  public fun getDefaultCodecs(): Array<SparseIntArray>? = null

  public fun getCodecsForActivity(activity: Activity): Array<SparseIntArray>? = null

  public fun getFallbackCodecs(): Array<SparseIntArray>? = null

  public fun getCodecsNone(): Array<SparseIntArray>? = null

  public companion object {
    public var instance: DefaultCodecSupport? = null

    /**
     * config.a must be non-null. The codec is created by its exact name, and the trace section
     * carries that name.
     */
    public fun createCodec(config: x_2): MediaCodec {
      Preconditions.checkNotNull((config.a as m_2))
      val name: String = (config.a as m_2).a
      Trace.beginSection("createCodec:$name")
      val codec: MediaCodec = MediaCodec.createByCodecName(name)
      Trace.endSection()
      return codec
    }

    /**
     * Returns the first entry whose value() equals method, ignoring case. A miss is reported and
     * gives null.
     */
    public fun findPaymentMethodType(method: String?): PaymentMethodType? {
      val accountEntry: PaymentMethodType? = PaymentMethodType.entries.find { type: PaymentMethodType
          -> type.value.equals(method, ignoreCase = true) }
      return accountEntry ?: run {
        CoroutineErrors.report("Unknown payment method type '$method'")
        null
      }
    }

    /**
     * Returns the first provider whose value() equals providerName, ignoring case. A miss is
     * reported and gives null.
     */
    public fun findProvider(providerName: String): Provider? {
      val accountEntry: Provider? = Provider.entries.find { type: Provider -> type.value.equals(providerName,
          ignoreCase = true) }
      return accountEntry ?: run {
        CoroutineErrors.report("Unknown provider '$providerName'")
        null
      }
    }

    /**
     * Needs a collapsed cursor. Returns false for a null editable, negative lengths or no
     * selection, and also for a broken surrogate pair in code-point mode. Text is deleted only
     * when at least one u_2 span lies in the range. Without one, nothing changes and false is
     * returned.
     */
    public fun deleteSurrogateAwareRange(
      connection: x0.b_2,
      editable: Editable?,
      beforeLength: Int,
      afterLength: Int,
      inCodePoints: Boolean,
    ): Boolean {
      if (editable == null || beforeLength < 0 || afterLength < 0) {
        return false
      }
      var selectionStart: Int = Selection.getSelectionStart(editable)
      var selectionEnd: Int = Selection.getSelectionEnd(editable)
      if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
        return false
      }
      if (inCodePoints) {
        // Here a surrogate pair counts as one. Example: text "a" + emoji with the cursor at 3 and
        // beforeLength 1 moves start back two units, to 1.
        var lengthBefore: Int = max(beforeLength, 0)
        // Find the index at which the backward deletion should start.
        val length = editable.length
        if (0 <= selectionStart && selectionStart <= length && lengthBefore >= 0) {
            var waitingHighSurrogate = false
            while (lengthBefore != 0) {
                selectionStart--
                if (selectionStart < 0) {
                  // Running past the start while a high surrogate is still owed is a failure.
                  // Otherwise deletion stops at 0 with fewer code points removed.
                  selectionStart = if (waitingHighSurrogate) -1 else 0
                  break
                }
                val currentChar = editable[selectionStart]
                if (waitingHighSurrogate) {
                  if (!Character.isHighSurrogate(currentChar)) {
                    selectionStart = -1
                    break
                  }
                  waitingHighSurrogate = false
                  --lengthBefore
                } else if (!Character.isSurrogate(currentChar)) {
                  --lengthBefore
                } else if (Character.isHighSurrogate(currentChar)) {
                  // A high surrogate with no low surrogate after it.
                  selectionStart = -1
                  break
                } else {
                  // Walking backward, a low surrogate must be followed by its high surrogate
                  // before it counts.
                  waitingHighSurrogate = true
                }
            }
        } else {
            selectionStart = -1
        }

        var lengthAfter: Int = max(afterLength, 0)
        // Find the index at which the forward deletion should stop.
        val length2 = editable.length
        if (0 <= selectionEnd && selectionEnd <= length2 && lengthAfter >= 0) {
            var waitingLowSurrogate = false
            while (lengthAfter != 0) {
                if (selectionEnd >= length2) {
                  // Hitting the end in the middle of a pair is a failure. Otherwise deletion stops
                  // at the text length.
                  selectionEnd = if (waitingLowSurrogate) -1 else length2
                  break
                }
                val currentChar = editable[selectionEnd]
                if (waitingLowSurrogate) {
                  if (!Character.isLowSurrogate(currentChar)) {
                    selectionEnd = -1
                    break
                  }
                  waitingLowSurrogate = false
                  --lengthAfter
                  selectionEnd++
                } else if (!Character.isSurrogate(currentChar)) {
                  --lengthAfter
                  selectionEnd++
                } else if (Character.isLowSurrogate(currentChar)) {
                  // A low surrogate with no high surrogate before it.
                  selectionEnd = -1
                  break
                } else {
                  // Walking forward, a high surrogate needs its low surrogate next. The pair is
                  // counted once that low surrogate is seen.
                  selectionEnd++
                  waitingLowSurrogate = true
                }
            }
        } else {
            selectionEnd = -1
        }

        if (selectionStart == -1 || selectionEnd == -1) {
          return false
        }
      } else {
        // Counts UTF-16 units, clamped to the text bounds. Example: cursor 3 with beforeLength 5
        // gives start 0. This mode can split a surrogate pair.
        selectionStart = max(selectionStart - beforeLength, 0)
        selectionEnd = min(selectionEnd + afterLength, editable.length)
      }
      val spans: Array<u_2>? = editable.getSpans(selectionStart, selectionEnd,
          u_2::class.java)
      if (spans != null && spans.isNotEmpty()) {
        for (span: u_2 in spans) {
          val spanStart: Int = editable.getSpanStart(span)
          val spanEnd: Int = editable.getSpanEnd(span)
          // Widened to whole spans, so no u_2 span is deleted in part.
          selectionStart = min(spanStart, selectionStart)
          selectionEnd = max(spanEnd, selectionEnd)
        }
        // Clamp the range to the text bounds.
        selectionStart = max(selectionStart, 0)

        selectionEnd = min(selectionEnd, editable.length)

        connection.beginBatchEdit()
        editable.delete(selectionStart, selectionEnd)
        connection.endBatchEdit()
        return true
      }
      return false
    }

    /**
     * deliveryId is stored under "arg.ORDER_ID" and keepPositionInTheListMode under
     * "arg.BOTTOM_PADDING". Either may be null.
     */
    public fun createSectionFragment(
      deliveryId: Int?,
      keepPositionInTheListMode: Int?,
    ): SectionGenericListFragment {
      val sectionFragment: SectionGenericListFragment = SectionGenericListFragment()
      sectionFragment.setArguments(c_2.b(*arrayOf<Pair<String, *>>(Pair("arg.ORDER_ID",
        deliveryId), Pair("arg.BOTTOM_PADDING", keepPositionInTheListMode)))
      )
      return sectionFragment
    }

    public fun createDefaultSectionFragment(): SectionGenericListFragment {
      // No delivery id, with -1 as the second argument.
      return createSectionFragment(null, -1)
    }

    /**
     * Refreshes the order line of every product at each adapter position. The position is returned
     * if any of its products changed.
     */
    public fun findChangedIndices(adaptee: ListAdapteeCollection, lines: List<OrderLine>): ArrayList<Int> {
      val changedIndices: ArrayList<Int> = ArrayList()
      for (i: Int in 0..<adaptee.size()) {
        val item: Renderable = (adaptee.get(i) as Renderable)
        val isChanged: Boolean = when (item) {
          is ProductRenderable -> {
            refreshRenderableLine(item, lines)
          }
    
          is CarouselItem -> {
            val adapteeItems: List<ProductGridRenderable> = item.items
            // map runs before any, so every child is refreshed. A lone any would stop at the first
            // change and leave later children stale.
            adapteeItems.map{ item -> refreshRenderableLine(item, lines) }.any{ e -> e }
          }
    
          is TitledItemsRenderable -> {
            val adapteeItems: List<ProductRenderable> = item.items
            adapteeItems.map{ item -> refreshRenderableLine(item, lines) }.any{ e -> e }
          }
    
          is VideoItem -> {
            val adapteeItems: List<ProductGridRenderable> = item.items
            adapteeItems.map{ item -> refreshRenderableLine(item, lines) }.any{ e-> e }
          }
    
          is FullWidthRenderable -> {
            val adapteeItems: List<ProductRenderable> = item.items
            adapteeItems.map{ item -> refreshRenderableLine(item, lines) }.any{ e -> e }
          }
    
          else -> false
        }
        if (isChanged) {
          changedIndices.add(i)
        }
      }
      return changedIndices
    }

    /**
     * Replaces the order line with its match from updatedLines. Returns true only when the two
     * differ by equals.
     */
    public fun refreshRenderableLine(renderable: ProductRenderable, updatedLines: List<OrderLine?>): Boolean {
      val withMatchingLine: OrderLine? = OrderLineCalculator.withMatchingLine(renderable.orderLine, updatedLines)
      return if (renderable.orderLine == withMatchingLine) {
        false
      } else {
        renderable.orderLine = withMatchingLine
        true
      }
    }

    /**
     * Matches by product id. In containers only the first child with that id is updated. Returns
     * the positions that changed.
     */
    public fun applyLineToRenderables(adaptee: ListAdapteeCollection, line: OrderLine): ArrayList<Int> {
      val changedIndices: ArrayList<Int> = ArrayList()
      for (i: Int in 0..<adaptee.size()) {
        val item: Renderable = (adaptee.get(i) as Renderable)
        val isChanged: Boolean = when (item) {
          is ProductRenderable -> {
            if (item.orderLine.product.id == line.product.id) {
              item.orderLine = line
              true
            } else {
              false
            }
          }
    
          is CarouselItem -> {
            val adapteeItems: List<ProductGridRenderable> = item.items
            applyLineToItems(line, adapteeItems)
          }
    
          is TitledItemsRenderable -> {
            val adapteeItems: List<ProductRenderable> = item.items
            applyLineToItems(line, adapteeItems)
          }
    
          is VideoItem -> {
            val adapteeItems: List<ProductGridRenderable> = item.items
            applyLineToItems(line, adapteeItems)
          }
    
          is FullWidthRenderable -> {
            val adapteeItems: List<ProductRenderable> = item.items
            applyLineToItems(line, adapteeItems)
          }
    
          else -> false
        }
        if (isChanged) {
          changedIndices.add(i)
        }
      }
      return changedIndices
    }

    /**
     * Only the first item with the product id gets the line; later items with the same id keep
     * their old one.
     */
    private fun applyLineToItems(line: OrderLine, adapteeItems: List<ProductRenderable>): Boolean {
      // Find in the adaptee Items
      val linesIds: List<String?> = adapteeItems.map{ item ->
        item.orderLine.product.id
      }
      // indexOf compares ids by equals, so a null id matches a null id.
      val index: Int = linesIds.indexOf(line.product.id)
      return if (index != -1) {
        adapteeItems[index].orderLine = line
        true
      } else {
        // This item isn't in this renderable
        false
      }
    }
  }

}
