/*
 * Exposes a fixed settings screen as LiveData. It builds two sections, each a header followed by
 * two setting rows, and joins them into one six-item list. That list becomes a single-emission
 * flow, and the flow becomes LiveData. The list never changes after construction.
 */
package com.base.project.presentation.setting;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.base.project.base.BaseViewModel;
import com.domain.models.SettingModel;
import com.domain.models.SettingModelType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import java.util.Arrays;
import com.base.project.R;

public final class SettingViewModel extends BaseViewModel {

    public final LiveData<List<SettingsListItem>> items;

    public SettingViewModel() {
        // First section holds the header, then rating, then share-app, and this order is the
        // display order.
        List<SettingsListItem> items1 = Arrays.asList(new SettingsListItem[]{
                new SettingsListItem.HeaderItem(R.string.firstSectionTitle),
                new SettingsListItem.SettingItem(new SettingModel(R.drawable.rating, R.string.rating, SettingModelType.RATING)),
                new SettingsListItem.SettingItem(new SettingModel(R.drawable.shareApp, R.string.shareApp, SettingModelType.SHARE_APP))
        });

        List<SettingsListItem> items2 = Arrays.asList(new SettingsListItem[]{
                new SettingsListItem.HeaderItem(R.string.secondSectionTitle),
                new SettingsListItem.SettingItem(new SettingModel(R.drawable.termOfUse, R.string.termOfUse, SettingModelType.TERM_OF_USE)),
                new SettingsListItem.SettingItem(new SettingModel(R.drawable.privacyPolicy, R.string.privacyPolicy, SettingModelType.PRIVACY_POLICY))
        });

        // flowOf emits the joined list once and completes, and asLiveData collects it when the
        // LiveData gains an active observer, so observers receive exactly this six-item list.
        this.items = FlowLiveDataConversions.asLiveData(FlowKt.flowOf(CollectionsKt.plus(items1, items2)));
    }

    public final LiveData<List<SettingsListItem>> getItems() {
        return items;
    }
}
