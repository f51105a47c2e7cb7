/*
 * An empty type; family member pages parse each entry into it.
 */
package com.duome.app.mvp.bean

class UserBean
