/*
 * Wraps one CollectionsPageData in a public field that also has accessors; serializing it requires
 * CollectionsPageData to be Serializable too.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;

public class MitoCollectionData implements Serializable {
    public CollectionsPageData collectionsDataPage;

    public CollectionsPageData getCollectionsDataPage() {
        return collectionsDataPage;
    }

    public void setCollectionsDataPage(CollectionsPageData collectionsDataPage) {
        this.collectionsDataPage = collectionsDataPage;
    }
}
