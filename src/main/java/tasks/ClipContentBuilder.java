/*
 * ContentInfoBuilder backed by the platform ContentInfo.Builder. The constructor fixes the clip
 * and the source, the setters forward the link URI and the extras, and build returns the platform
 * ContentInfo typed as Object.
 */
package tasks;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import contentinfo.ContentInfoBuilder;

public final class ClipContentBuilder implements ContentInfoBuilder {
    public final ContentInfo.Builder builder;

    public ClipContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
