/*
 * Groups helpers in a companion object: case-insensitive lookup of payment method types and
 * providers, with a report on a miss; code-point-aware deletion around a collapsed cursor that
 * removes whole EmojiSpan spans; building a section list fragment with its argument bundle; and
 * copying order lines into the renderables of a list adaptee. The two sync paths walk each adaptee
 * position, branch on the renderable type, update the orderLine of matching product renderables in
 * place, and return the changed positions so the caller can refresh only those rows. The instance
 * methods do nothing or return null, and the only shared state is the mutable instance field.
 */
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

import androidx.emoji2.text.EmojiSpan

public class DefaultCodecSupport {
  public fun onActivityAttached(activity: Activity): Unit {
  }

  /**
   * Returns null, as do the three getters that follow, so callers must handle a null array.
   */
  public fun getDefaultCodecs(): Array<SparseIntArray>? = null

  public fun getCodecsForActivity(activity: Activity): Array<SparseIntArray>? = null

  public fun getFallbackCodecs(): Array<SparseIntArray>? = null

  public fun getCodecsNone(): Array<SparseIntArray>? = null

  public companion object {
    /**
     * Starts as null and can be replaced by any caller, so every read must handle null.
     */
    public var instance: DefaultCodecSupport? = null

    public fun findPaymentMethodType(method: String?): PaymentMethodType? {
      // Compares each constant's value to the input with case ignored, so "Card" and "CARD" find
      // the same entry; if two values differ only in case, the first in declaration order wins.
      val accountEntry: PaymentMethodType? = PaymentMethodType.entries.find { type: PaymentMethodType
          -> type.value.equals(method, ignoreCase = true) }
      // On a miss the unknown text is passed to CoroutineErrors.report before null is returned, so
      // the caller still gets null but the miss is recorded.
      return accountEntry ?: run {
        CoroutineErrors.report("Unknown payment method type '$method'")
        null
      }
    }

    public fun findProvider(providerName: String): Provider? {
      // Same case-insensitive first-match rule as the payment method lookup, with its own report
      // message on a miss.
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
     * when at least one EmojiSpan span lies in the range. Without one, nothing changes and false is
     * returned.
     */
    @JvmStatic
    public fun deleteSurrogateAwareRange(
      connection: android.view.inputmethod.InputConnection,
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
        var lengthBefore: Int = max(beforeLength, 0)
        // Find the index at which the backward deletion should start.
        val length = editable.length
        if (0 <= selectionStart && selectionStart <= length && lengthBefore >= 0) {
            var waitingHighSurrogate = false
            // Each pass steps one char back, and lengthBefore counts code points, so a plain char
            // or a full pair costs one. Example: text "a" plus a pair, cursor at 3, beforeLength
            // 1: index 2 is a low surrogate, so it waits; index 1 is high, so the count drops to 0
            // and start is 1.
            while (lengthBefore != 0) {
                selectionStart--
                if (selectionStart < 0) {
                  // Running past index 0 halfway through a pair fails with -1. Otherwise the start
                  // stops at 0, even if fewer code points were there than asked for.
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
                  // A low surrogate is not counted yet; the next step back must be its high
                  // surrogate, and only then does the pair cost one.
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
            // Mirrors the backward scan, with selectionEnd left one past the last char to delete.
            // Example: cursor 0 before a pair and then "b", afterLength 1: the high surrogate
            // moves end to 1 and waits, the low one moves it to 2 and counts, so end is 2.
            while (lengthAfter != 0) {
                if (selectionEnd >= length2) {
                  // Reaching the end of the text halfway through a pair fails with -1. Otherwise
                  // the end is clamped to the text length.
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
                  selectionEnd++
                  waitingLowSurrogate = true
                }
            }
        } else {
            selectionEnd = -1
        }

        // A broken pair in either direction ends the call here, before any span lookup, so nothing
        // is deleted.
        if (selectionStart == -1 || selectionEnd == -1) {
          return false
        }
      } else {
        // In char mode the lengths count UTF-16 units and are only clamped to the text, with no
        // pair checks. Example: cursor 2 and beforeLength 5 give start 0.
        selectionStart = max(selectionStart - beforeLength, 0)
        selectionEnd = min(selectionEnd + afterLength, editable.length)
      }
      // The EmojiSpan spans overlapping the computed range decide whether anything is deleted at
      // all.
      val spans: Array<EmojiSpan>? = editable.getSpans(selectionStart, selectionEnd,
          EmojiSpan::class.java)
      if (spans != null && spans.isNotEmpty()) {
        for (span: EmojiSpan in spans) {
          val spanStart: Int = editable.getSpanStart(span)
          val spanEnd: Int = editable.getSpanEnd(span)
          // Widened to whole spans, so no EmojiSpan span is deleted in part.
          selectionStart = min(spanStart, selectionStart)
          selectionEnd = max(spanEnd, selectionEnd)
        }
        // Clamp the range to the text bounds.
        selectionStart = max(selectionStart, 0)

        selectionEnd = min(selectionEnd, editable.length)

        // The delete is wrapped in a batch edit on the connection, so the input method gets one
        // grouped change. beginBatchEdit and endBatchEdit must stay paired around it.
        connection.beginBatchEdit()
        editable.delete(selectionStart, selectionEnd)
        connection.endBatchEdit()
        return true
      }
      return false
    }

    public fun createSectionFragment(
      deliveryId: Int?,
      keepPositionInTheListMode: Int?,
    ): SectionGenericListFragment {
      val sectionFragment: SectionGenericListFragment = SectionGenericListFragment()
      // deliveryId is stored under arg.ORDER_ID and keepPositionInTheListMode under
      // arg.BOTTOM_PADDING. A null argument is still added to the bundle, as a null entry.
      sectionFragment.setArguments(androidx.core.os.bundleOf(*arrayOf<Pair<String, *>>(Pair("arg.ORDER_ID",
        deliveryId), Pair("arg.BOTTOM_PADDING", keepPositionInTheListMode)))
      )
      return sectionFragment
    }

    public fun createDefaultSectionFragment(): SectionGenericListFragment {
      // Uses a null id and -1 for the second bundle entry.
      return createSectionFragment(null, -1)
    }

    /**
     * Positions come out in ascending order. A container counts once, even if several of its inner
     * items change.
     */
    public fun findChangedIndices(adaptee: ListAdapteeCollection<*>, lines: List<OrderLine>): ArrayList<Int> {
      val changedIndices: ArrayList<Int> = ArrayList()
      for (i: Int in 0..<adaptee.size) {
        // Every element is cast to Renderable, so an element of another type throws
        // ClassCastException; types not listed below count as unchanged.
        val item: Renderable = (adaptee.get(i) as Renderable)
        val isChanged: Boolean = when (item) {
          is ProductRenderable -> {
            refreshRenderableLine(item, lines)
          }
    
          is CarouselItem -> {
            val adapteeItems: List<ProductGridRenderable> = item.items
            // map runs over all items before any is checked, so every inner item is refreshed even
            // after the first change. A short-circuiting any alone would stop at the first change
            // and leave later items stale.
            adapteeItems.map{ item -> refreshRenderableLine(item, lines) }.any{ e -> e }
          }
    
          is TitledItemsRenderable -> {
            val adapteeItems: List<ProductRenderable> = item.items as List<ProductRenderable>
            adapteeItems.map{ item -> refreshRenderableLine(item, lines) }.any{ e -> e }
          }
    
          is VideoItem -> {
            val adapteeItems: List<ProductGridRenderable> = item.items
            adapteeItems.map{ item -> refreshRenderableLine(item, lines) }.any{ e-> e }
          }
    
          is FullWidthRenderable -> {
            val adapteeItems: List<ProductRenderable> = item.items as List<ProductRenderable>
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

    public fun refreshRenderableLine(renderable: ProductRenderable, updatedLines: List<OrderLine>): Boolean {
      // Whatever withMatchingLine returns is compared with the current line using ==. An equal
      // line leaves the renderable untouched and reports no change.
      val withMatchingLine: OrderLine = OrderLineCalculator.withMatchingLine(renderable.orderLine, updatedLines)
      return if (renderable.orderLine == withMatchingLine) {
        false
      } else {
        renderable.orderLine = withMatchingLine
        true
      }
    }

    /**
     * Pushes a single line into every renderable whose product id matches it. Unlike
     * findChangedIndices, a matching id always counts as a change, even when the new line equals
     * the old one.
     */
    public fun applyLineToRenderables(adaptee: ListAdapteeCollection<*>, line: OrderLine): ArrayList<Int> {
      val changedIndices: ArrayList<Int> = ArrayList()
      for (i: Int in 0..<adaptee.size) {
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
            // Within a container only one item is updated, the first with the same product id.
            applyLineToItems(line, adapteeItems)
          }
    
          is TitledItemsRenderable -> {
            val adapteeItems: List<ProductRenderable> = item.items as List<ProductRenderable>
            applyLineToItems(line, adapteeItems)
          }
    
          is VideoItem -> {
            val adapteeItems: List<ProductGridRenderable> = item.items
            applyLineToItems(line, adapteeItems)
          }
    
          is FullWidthRenderable -> {
            val adapteeItems: List<ProductRenderable> = item.items as List<ProductRenderable>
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

    private fun applyLineToItems(line: OrderLine, adapteeItems: List<ProductRenderable>): Boolean {
      // Find in the adaptee Items
      val linesIds: List<String?> = adapteeItems.map{ item ->
        item.orderLine.product.id
      }
      // indexOf returns only the first match, so if one container holds duplicate product ids, the
      // later duplicates keep their old line.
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
