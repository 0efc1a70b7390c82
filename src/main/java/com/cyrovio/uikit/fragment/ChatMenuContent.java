/*
 * Supplies one of several menu pieces as a composable lambda: invoke receives a Composer and
 * change flags and branches on kind, which is fixed at construction. Kind 0 emits the delete-chat
 * label in the danger color. Kind 1 emits a computer vector that is built on first use and kept in
 * a static field for every later call. Kind 3 emits an icon from com.bumptech.glide.d_2.p(), and
 * kind 2 and every other value emit the search icon. Every branch first checks whether the call
 * can be skipped, and the icon branches tint with item.contentColor and pad with AppSizes.padding.
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.animation.core.j1_2;
import androidx.compose.foundation.layout.x1_2;
import androidx.compose.material3.c3_2;
import androidx.compose.material3.o7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.n_2;

import kotlin.collections.EmptyList;
import kotlin.r_2;

import app.theme.ThemeColors;
import style.AppColors;
import style.AppSizes;
import ui.input.AutoAwesomeIconHolder;

/**
 * Implements the two-argument function interface so a caller invokes it with a Composer and
 * Integer flags; other argument types fail the casts with ClassCastException.
 */
public final class ChatMenuContent implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector; values outside 0 to 3 fall through to the default branch, which gives the
     * same output as kind 2.
     */
    public final int kind;
    /**
     * Theme colors; kind 0 reads dangerColor, and the icon branches read contentColor.
     */
    public final ThemeColors item;

    public ChatMenuContent(ThemeColors colors, int kind) {
        this.kind = kind;
        this.item = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of the flags equal 2 and the composer reports getSkipping,
                // skipToGroupEnd is called and nothing is emitted; for example, flags 6 gives 6 &
                // 3 = 2 and may skip, while flags 1 gives 1 and always emits.
                if ((((Integer) changedFlags).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return r_2.a;
                    }
                }
                o7_2.b("删除聊天", null, this.item.dangerColor, AppColors.accentColor, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058);
                return r_2.a;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Integer) changedFlags).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;

                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return r_2.a;
                    }
                }
                n_2 modifier2 = n_2.a;
                // 首次使用时构建并缓存 Filled.Computer 图标
                androidx.compose.ui.graphics.vector.ImageVector computerIcon = androidx.camera.core.impl.utils.executor.j_2.b;
                // The cache is a static field, so the vector is shared by all instances, and every
                // kind-1 call after the first skips the build.
                if (computerIcon == null) {
                    // The builder is named "Filled.Computer" with 24 by 24 size values; the path
                    // commands below are collected in path and then added to the builder with the
                    // fill.
                    androidx.compose.ui.graphics.vector.e_2 builder = new androidx.compose.ui.graphics.vector.e_2("Filled.Computer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    java.util.List emptyPathData = androidx.compose.ui.graphics.vector.f0_2.a;
                    SolidColor fill = androidx.compose.ui.graphics.GraphicsStubs.e1_2(androidx.compose.ui.graphics.z.b);
                    j1_2 path = com.google.protobuf.f0_2.m(20.0f, 18.0f);
                    path.g(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f);
                    path.j(22.0f, 6.0f);
                    path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.h(4.0f);
                    path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.p(10.0f);
                    path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.h(0.0f);
                    path.p(2.0f);
                    path.i(24.0f);
                    path.p(-2.0f);
                    path.i(-4.0f);
                    path.e();
                    path.l(4.0f, 6.0f);
                    path.i(16.0f);
                    path.p(10.0f);
                    path.h(4.0f);
                    path.o(6.0f);
                    path.e();
                    // Attaches the finished path data with the solid fill; builder.b() then yields
                    // the ImageVector that is stored back into the static field.
                    androidx.compose.ui.graphics.vector.e_2.a(builder, path.getB(), fill);
                    computerIcon = builder.b();
                    androidx.camera.core.impl.utils.executor.j_2.b = computerIcon;
                }
                // Hands the cached vector, the label "PC 登录管理", a padded modifier and contentColor
                // to c3_2.b, with 48 and 0 passed as they are.
                c3_2.b(computerIcon, "PC 登录管理", x1_2.m(modifier2, AppSizes.padding), this.item.contentColor, composer2, 48, 0);
                return r_2.a;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Integer) changedFlags).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;

                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return r_2.a;
                    }
                }
                n_2 modifier3 = n_2.a;
                c3_2.b(AutoAwesomeIconHolder.searchIcon(), "搜索", x1_2.m(modifier3, AppSizes.padding), this.item.contentColor, composer3, 48, 0);
                return r_2.a;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Integer) changedFlags).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;

                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return r_2.a;
                    }
                }
                n_2 modifier4 = n_2.a;
                // Uses the same call shape as the search branch, but the vector comes from
                // com.bumptech.glide.d_2.p() and the label is "发起群聊 / 添加朋友".
                c3_2.b(com.bumptech.glide.d_2.p(), "发起群聊 / 添加朋友", x1_2.m(modifier4, AppSizes.padding), this.item.contentColor, composer4, 48, 0);
                return r_2.a;
            // Reached for any kind other than 0 to 3; the output matches kind 2.
            default:
                Composer composer5 = (Composer) composerArg;
                if ((((Integer) changedFlags).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer5;

                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return r_2.a;
                    }
                }
                n_2 modifier5 = n_2.a;
                c3_2.b(AutoAwesomeIconHolder.searchIcon(), "搜索", x1_2.m(modifier5, AppSizes.padding), this.item.contentColor, composer5, 48, 0);
                return r_2.a;
        }
    }
}
