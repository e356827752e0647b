package com.priberel.cpo.glide

import android.content.Context
import app.glide.StringByteBufferLoaderFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.module.GlideModule
import java.nio.ByteBuffer

/**
 * Registered through the manifest's GlideModule meta-data (no annotation processor runs here), which
 * is why it also implements the GlideModule interface that Glide's manifest parser expects.
 */
class GoAppGlideModule: AppGlideModule(), GlideModule {

	override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
		// Prepending puts this String-to-ByteBuffer loader ahead of Glide's built-in loaders for
		// String models.
		registry.prepend(
			String::class.java,
			ByteBuffer::class.java,
			StringByteBufferLoaderFactory()
		)
	}

}
