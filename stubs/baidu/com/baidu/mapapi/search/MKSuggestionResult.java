/* Stand-in for the Baidu map SDK: the keywords a suggestion search found. */
package com.baidu.mapapi.search;

public class MKSuggestionResult {

	private final MKSuggestionInfo[] mSuggestions;

	public MKSuggestionResult(MKSuggestionInfo... suggestions) {
		mSuggestions = suggestions;
	}

	public int getSuggestionNum() {
		return mSuggestions.length;
	}

	public MKSuggestionInfo getSuggestion(int i) {
		return mSuggestions[i];
	}
}
