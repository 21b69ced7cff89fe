package json

// The name some data models import for Gson's field-name annotation.
typealias JsonName = com.google.gson.annotations.SerializedName
