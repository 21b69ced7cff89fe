/*
 * Builds the application module: an extension lambda makes fourteen single registrations, each
 * with createdAtStart = false and each forwarding its receiver and parameter to one factory
 * object's invoke.
 */
package ads.di

import hq.a_2

object ModuleDeclarations {
    /**
     * A val assigned only inside init, so it is set the first time ModuleDeclarations is accessed
     * and cannot be replaced afterwards.
     */
    val appModule: a_2

    init {
        val moduleDeclaration: a_2.() -> Unit = {
            single(createdAtStart = false) { GetInitRequestPolicyFactory(this, it) }
            single(createdAtStart = false) { OperativeEventObserverFactory(this, it) }
            single(createdAtStart = false) { InitializeStateLoadCacheFactory(this, it) }
            single(createdAtStart = false) { InitializeStateLoadWebFactory(this, it) }
            single(createdAtStart = false) { TransactionEventObserverFactory(this, it) }
            single(createdAtStart = false) { AndroidUniversalRequestSharedDataFactory(this, it) }
            single(createdAtStart = false) { CommonGetHeaderBiddingTokenFactory(this, it) }
            single(createdAtStart = false) { CommonGetInitializationStateFactory(this, it) }
            single(createdAtStart = false) { GetCommonWebViewBridgeUseCaseFactory(this, it) }
            single(createdAtStart = false) { UniversalRequestEventSenderFactory(this, it) }
            single(createdAtStart = false) { GetCachedAssetFactory(this, it) }
            single(createdAtStart = false) { AndroidAdRepositoryFactory(this, it) }
            single(createdAtStart = false) { TransactionEventManagerFactory(this, it) }
            single(createdAtStart = false) { CommonGetAdObjectFactory(this, it) }
        }
        // Module is created with createdAtStart = false and then filled by the declaration
        val module = a_2(false)
        // Applies the declaration with the new module as receiver, so the fourteen single calls
        // register on this module before it is published.
        module.moduleDeclaration()
        appModule = module
    }
}
