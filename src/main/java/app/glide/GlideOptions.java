package app.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests stores; it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
