// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: the ad response model.
package com.kwad.sdk.core.response.model;

import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList;
}
