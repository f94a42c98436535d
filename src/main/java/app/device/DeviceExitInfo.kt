package app.device

/** The device's exit information source that the crash-report options provider takes in. */
class DeviceExitInfo
