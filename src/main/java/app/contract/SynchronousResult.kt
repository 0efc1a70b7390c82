package app.contract

/** The answer a contract gives without starting its activity: the result API's own holder. */
typealias SynchronousResult = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<*>
