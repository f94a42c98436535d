package lock

/** The app-wide click lock: held from an accepted click until it is released 700 ms later. */
class ClickLock {
    @JvmField var locked: Boolean = false
}
