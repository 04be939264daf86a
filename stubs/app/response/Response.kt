/* Stands in for the Ads response built from an adapter's pipeline. */
package app.response

import app.config.Pipeline

class Response(@JvmField val pipeline: Pipeline)
