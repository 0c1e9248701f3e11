// Stand-in for SearchBox 1.0 (not served by any registry): gets the keyword of a search.
package com.wyt.searchbox.custom;

public interface IOnSearchClickListener {
    void OnSearchClick(String keyword);
}
