package com.gartezo.nsfw12366.bean;

import java.util.ArrayList;

/**
 * The push tags of the logged-in user.
 */
public class TagBean extends BaseBean<ArrayList<String>> {
}
