package ba

/** The password confirmation dialog of the e-mail change, under the name its presenter builds it by. */
typealias e0 = app.dialogs.PasswordDialog
