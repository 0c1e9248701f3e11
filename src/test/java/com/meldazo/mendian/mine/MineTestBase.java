package com.meldazo.mendian.mine;

import com.meldazo.mendian.AppTestBase;

/** Base of the mine area's tests. */
abstract class MineTestBase extends AppTestBase {
}
