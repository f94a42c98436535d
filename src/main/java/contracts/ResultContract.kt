package contracts

/** Starts an activity for its result (the intent given; the result code and data come back). */
typealias ResultContract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
