package app.module

// Library code that R8 merged into DefaultCodecSupport (media3 MediaCodec adapter factory/selector and Glide encoder supertypes and overrides, createCodec; emoji2 obfuscated names); the libraries run their own copies and no app
// code reaches these parts. Moved here verbatim from DefaultCodecSupport.kt (with the imports and the original form of
// the few lines mended there); left out of the build (pom.xml, "left out on purpose").

// from DefaultCodecSupport.kt, line 15:
import androidx.appcompat.widget.x_2

// from DefaultCodecSupport.kt, line 42:
import qh.c_2

// from DefaultCodecSupport.kt, line 44:
import k5.g_2
import m5.q_2
import v0.u_2
import w1.m_2

// from DefaultCodecSupport.kt, line 52:
public class DefaultCodecSupport : w1.r_2, w1.j_2, k5.i, z5.h_2 {

// from DefaultCodecSupport.kt, line 56:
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


// from DefaultCodecSupport.kt, line 147:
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


// from DefaultCodecSupport.kt, line 193:
      connection: x0.b_2,

// from DefaultCodecSupport.kt, line 327:
      sectionFragment.setArguments(c_2.b(*arrayOf<Pair<String, *>>(Pair("arg.ORDER_ID",

// from DefaultCodecSupport.kt, line 342:
    public fun findChangedIndices(adaptee: ListAdapteeCollection, lines: List<OrderLine>): ArrayList<Int> {

// from DefaultCodecSupport.kt, line 344:
      for (i: Int in 0..<adaptee.size()) {

// from DefaultCodecSupport.kt, line 359:
            val adapteeItems: List<ProductRenderable> = item.items

// from DefaultCodecSupport.kt, line 369:
            val adapteeItems: List<ProductRenderable> = item.items

// from DefaultCodecSupport.kt, line 386:
    public fun refreshRenderableLine(renderable: ProductRenderable, updatedLines: List<OrderLine?>): Boolean {
      val withMatchingLine: OrderLine? = OrderLineCalculator.withMatchingLine(renderable.orderLine, updatedLines)

// from DefaultCodecSupport.kt, line 400:
    public fun applyLineToRenderables(adaptee: ListAdapteeCollection, line: OrderLine): ArrayList<Int> {

// from DefaultCodecSupport.kt, line 402:
      for (i: Int in 0..<adaptee.size()) {

// from DefaultCodecSupport.kt, line 420:
            val adapteeItems: List<ProductRenderable> = item.items

// from DefaultCodecSupport.kt, line 430:
            val adapteeItems: List<ProductRenderable> = item.items
