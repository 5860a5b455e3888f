package com.base.project.presentation.setting;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.base.project.base.BaseViewModel;
import com.domain.models.SettingModel;
import com.domain.models.SettingModelType;

import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

import unnamed.FlowKt;
import unnamed.ListUtils;
import unnamed.ResourceIds;
import unnamed.StringIds;

public final class SettingViewModel extends BaseViewModel {

    public final LiveData<List<SettingsListItem>> items;

    /**
     * The list is fixed at construction: two sections, each a header followed by two settings, for
     * six entries in all.
     */
    public SettingViewModel() {
        List<SettingsListItem> items1 = ListUtils.asList(new SettingsListItem[]{
                new SettingsListItem.HeaderItem(StringIds.firstSectionTitle),
                new SettingsListItem.SettingItem(new SettingModel(ResourceIds.rating, StringIds.rating, SettingModelType.RATING)),
                new SettingsListItem.SettingItem(new SettingModel(ResourceIds.shareApp, StringIds.shareApp, SettingModelType.SHARE_APP))
        });

        List<SettingsListItem> items2 = ListUtils.asList(new SettingsListItem[]{
                new SettingsListItem.HeaderItem(StringIds.secondSectionTitle),
                new SettingsListItem.SettingItem(new SettingModel(ResourceIds.termOfUse, StringIds.termOfUse, SettingModelType.TERM_OF_USE)),
                new SettingsListItem.SettingItem(new SettingModel(ResourceIds.privacyPolicy, StringIds.privacyPolicy, SettingModelType.PRIVACY_POLICY))
        });

        // plus keeps order: the first section's three entries come before the second's, giving
        // header, rating, share, header, terms, privacy.
        this.items = FlowLiveDataConversions.b(FlowKt.asFlow(CollectionsKt___CollectionsKt.plus(items1, (Iterable) items2)), null, 0L, 3, null);
    }

    public final LiveData<List<SettingsListItem>> getItems() {
        return items;
    }
}
