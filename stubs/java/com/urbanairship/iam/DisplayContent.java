// Stand-in for the Urban Airship SDK's in-app message DisplayContent: what an in-app message shows,
// held as JSON.
package com.urbanairship.iam;

import com.urbanairship.json.JsonSerializable;

public interface DisplayContent extends JsonSerializable {
}
