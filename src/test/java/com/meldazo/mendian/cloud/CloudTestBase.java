package com.meldazo.mendian.cloud;

import com.meldazo.mendian.AppTestBase;

/** Base of the tests of the marketing tools, part 2 (J56-J65). */
abstract class CloudTestBase extends AppTestBase {
}
