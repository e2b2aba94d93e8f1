/*
 * Reports whether the search agent with a given server id is enabled, read from the agents table.
 * It returns false when no agent is parsed or when any exception occurs.
 */
package com.elsanix.library.common

import android.content.Context
import com.elsanix.library.plugin.search.db.AgentsDb_
import com.elsanix.library.plugin.search.model.SearchAgent
import com.elsanix.library.provider.Contract

object UserAgentsStates {
    fun get(context: Context, serverId: Int): Boolean {
        try {
            val db = AgentsDb_.getInstance_(context).readableDatabase
            val cursor = db.query(
                "agents",
                Contract.Agent.COLUMNS,
                "server_id = ?",
                arrayOf(serverId.toString()),
                null,
                null,
                null
            )
            val searchAgent: SearchAgent? = SearchAgent.fromCursor(cursor)
            // The cursor is closed only on this success path; if the query or parsing throws, it
            // is left open.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close()
            }
            if (searchAgent != null) {
                return searchAgent.isEnabled
            }
            // Falls through to return false after logging.
            NotificationsLogger.log("UserAgentsStates: searchAgent is null")
        }catch (e: Exception){
            val message = e.message
            if(message?.isNotEmpty() == true)
            {
                NotificationsLogger.log(message)
            }

        }

        return false
    }
}
