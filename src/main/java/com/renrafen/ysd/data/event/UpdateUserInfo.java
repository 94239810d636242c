package com.renrafen.ysd.data.event;

/**
 * The user's avatar, nickname or gender was saved to UserCache.
 */
public class UpdateUserInfo {
}
