package app.device

// Library code that R8 merged into DeviceHelper (Glide model-loader factory, emoji2 metadata loader, media3 codec adapter factory and connectivity supplier supertypes and overrides; NotificationCompat/NotificationManagerCompat internals of showNotification); the libraries run their own copies and no app
// code reaches these parts. Moved here verbatim from DeviceHelper.kt (with the imports and the original form of
// the few lines mended there); left out of the build (pom.xml, "left out on purpose").

// from DeviceHelper.kt, line 18:
class DeviceHelper : q5.r_2, v0.g_2, w1.j_2, g6.i {

// from DeviceHelper.kt, line 44:
                val message = m1.l0_2.i(binPath, binaryName)

// from DeviceHelper.kt, line 76:
            val bigTextStyle = z.q_2().also {
                it.b = z.r_2.b(text)
            }
            val notification = z.r_2(helper.context, channelId).apply {
                u.icon = R.drawable.ic_logo_push
                e = z.r_2.b(title)
                f = z.r_2.b(text)
                c(true)
                e(bigTextStyle)
                // With bit 0x80 set, m stays null instead of taking the banner URL. With bit 0x100
                // set, n is false.
                m = if ((flags and 0x80) != 0) null else bannerImageUrl
                n = (flags and 0x100) == 0
                j = 1
                u.defaults = 1
                g = contentIntent
            }.a()
            val manager = z.b0(helper.context)
            // A notification marked for the side channel is queued to a shared handler, and any
            // copy already posted under this id is cancelled. Any other notification is posted
            // directly.
            val shouldUseSideChannel = notification.extras?.getBoolean("android.support.useSideChannel") == true
            if (shouldUseSideChannel) {
                val task = z.x_2(helper.context!!.packageName, notificationId, notification)
                // The lock makes sure the shared handler is created only once, even across
                // threads.
                synchronized(z.b0.f) {
                    if (z.b0.g == null) {
                        z.b0.g = z.a0_2(helper.context!!.applicationContext)
                    }
                    z.b0.g.b_3.obtainMessage(0, task).sendToTarget()
                }
                manager.b.cancel(null, notificationId)
            } else {
                manager.b.notify(null, notificationId, notification)
            }

// from DeviceHelper.kt, line 133:
    override fun a(result: com.bumptech.glide.e_2) {
        // With core 0, max 1 and an unbounded queue, at most one thread ever runs. It ends after
        // 15 seconds idle.
        val lowPriority = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(),
            m1.j0_2("EmojiCompatInitializer", 1)
        )
        lowPriority.allowCoreThreadTimeOut(true)
        lowPriority.execute(androidx.fragment.app.e_2(this, 20, result, lowPriority))
    }

    @Throws(IOException::class)
    override fun d(configuration: androidx.appcompat.widget.x_2): w1.k_2 {
        // Below API 31, the asynchronous adapter is used only on API 28 and later devices that
        // report the TV screen feature. All other devices get v2.f_2.
        if (Build.VERSION.SDK_INT < 31) {
            val context = context
            if (context != null && Build.VERSION.SDK_INT >= 28 &&
                context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
            ) {
            } else {
                return v2.f_2().d(configuration)
            }
        }
        val trackType = j1.h0_2.g((configuration.c as j1.q_2).o)
        m1.b_2.g("Creating an asynchronous MediaCodec adapter for track type " + m1.m0_2.A(trackType))
        val factory = z5.t_2(
            com.google.common.util.concurrent.q_2(trackType, 2),
            com.google.common.util.concurrent.q_2(trackType, 3)
        )
        factory.b = true
        return factory.d(configuration)
    }

    /**
     * Returns null if the connectivity service is unavailable. The context must be non-null.
     */
    override fun get_2(): Any? {
        return context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }


// from DeviceHelper.kt, line 179:
        val notificationManager = z.b0(context).b

// from DeviceHelper.kt, line 188:

    override fun q(multiFactory: q5.w_2): q5.q_2 {
        // 11, 6 and any unlisted kind map to q5.m_2 with 1, 0 and 2. Kinds 3 to 5 pass this helper
        // itself. Kinds 7 and 8 take an Int-keyed loader from multiFactory.
        return when (kind) {
            11 -> q5.m_2(context, 1)
            else -> when (kind) {
                3, 4, 5 -> q5.b_2(context, this)
                else -> when (kind) {
                    6 -> q5.m_2(context, 0)
                    7 -> q5.b_2(context, multiFactory.c(Int::class.javaObjectType, AssetFileDescriptor::class.java))
                    8 -> q5.b_2(context, multiFactory.c(Int::class.javaObjectType, InputStream::class.java))
                    else -> q5.m_2(context, 2)
                }
            }
        }
    }
