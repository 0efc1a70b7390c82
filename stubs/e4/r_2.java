// Stands in for e4.r_2, Glide's ModelLoader.LoadData under its shrunk name: the cache key of a
// model and the fetcher of its data.
package e4;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class r_2 extends ModelLoader.LoadData<Object> {
    @SuppressWarnings("unchecked")
    public r_2(Key sourceKey, DataFetcher<?> fetcher) {
        super(sourceKey, (DataFetcher<Object>) fetcher);
    }
}
