package ads.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

/**
 * [InitializeAndroidBoldSDK] is provided as a singleton instance of the specified
 * type [InitializeAndroidBoldSDK]. Fifteen arguments are required to construct an instance of the type:
 * 1. The dispatcher qualified as `default_dispatcher`
 * 2. [InitializeOMSDK]
 * 3. [GetInitializationRequest]
 * 4. [GetRequestPolicy] qualified as `init_req`
 * 5. [ClearCache]
 * 6. [HandleGatewayInitializationResponse]
 * 7. [GatewayClient]
 * 8. [SessionRepository]
 * 9. [EventObservers]
 * 10. [TriggerInitializeListener]
 * 11. [SendDiagnosticEvent]
 * 12. [DiagnosticEventRepository]
 * 13. [StorageManager]
 * 14. [ConfigurationReader]
 * 15. [SDKPropertiesManager]
 */
internal val InitializeSdkFactory: (Scope, ParametersHolder) -> InitializeAndroidBoldSDK = { it, _ ->
    InitializeAndroidBoldSDK(
        it.get(StringQualifier("default_dispatcher")),
        it.get(),
        it.get(),
        it.get(qualifier = StringQualifier("init_req")),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
    )
}
