/*
 * Creates a new AndroidGenerateByteStringId with no arguments each time it is invoked. It reads
 * neither the scope nor the parameters holder.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import parameter.ParametersHolder
import scope.Scope

class ByteStringIdDefinition : (Scope, ParametersHolder) -> AndroidGenerateByteStringId {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidGenerateByteStringId = definition(p1, p2)

    private val definition: (Scope, ParametersHolder) -> AndroidGenerateByteStringId = { _, _ ->
        AndroidGenerateByteStringId()
    }

    companion object {
        /**
         * A single shared instance. The class holds no state besides its definition lambda.
         */
        val instance = ByteStringIdDefinition()
    }
}
