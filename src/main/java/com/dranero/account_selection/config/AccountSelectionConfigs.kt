package com.dranero.account_selection.config

/** The module's remote-config settings (account_selection_configuration "configs"; none yet). */
class AccountSelectionConfigs
